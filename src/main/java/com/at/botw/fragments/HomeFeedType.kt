/*
 * Defines three plain enum constants that carry no fields or behaviour.
 */
package com.at.botw.fragments

enum class HomeFeedType { ProLeague, AllStarLeague, TopFun }
