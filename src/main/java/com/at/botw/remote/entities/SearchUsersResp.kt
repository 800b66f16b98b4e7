/*
 * Puts SearchUsersData in data alongside the fields it inherits from ResponseBase.
 */
package com.at.botw.remote.entities

import java.io.Serializable

class SearchUsersResp(
    var data: SearchUsersData?
) : ResponseBase(), Serializable
