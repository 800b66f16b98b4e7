package com.at.botw.remote

/**
 * Retrofit service on UtilsBotw.BASE_URL (Api.apiService); the app declares no calls on it.
 */
interface ApiService
