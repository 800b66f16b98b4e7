/*
 * Wraps an optional HomeFeedData payload alongside the fields inherited from ResponseBase.
 */
package com.at.botw.remote.entities

import java.io.Serializable

class HomeFeedResp(
        var data: HomeFeedData?
): ResponseBase(), Serializable
