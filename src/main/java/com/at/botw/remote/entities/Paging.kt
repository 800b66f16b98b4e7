/*
 * Immutable paging state where page, totalpage, totalcount and limit are all non-null Long values.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class Paging(val page: Long, val totalpage: Long, val totalcount: Long, val limit: Long) : Serializable
