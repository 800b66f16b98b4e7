/*
 * Has the same four Long fields as Paging but is a separate type, so the two cannot be used in
 * place of each other.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class PagingComments(val page: Long, val totalpage: Long, val totalcount: Long, val limit: Long) : Serializable
