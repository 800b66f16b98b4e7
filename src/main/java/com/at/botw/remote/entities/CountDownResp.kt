/*
 * Pairs a nullable CountDownData with the members inherited from ResponseBase, and is
 * Serializable.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class CountDownResp(
    var data: CountDownData?
) : ResponseBase(), Serializable
