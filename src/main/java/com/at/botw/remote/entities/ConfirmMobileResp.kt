/*
 * Adds no fields of its own beyond those ResponseBase provides.
 */
package com.at.botw.remote.entities

import java.io.Serializable

class ConfirmMobileResp(
) : ResponseBase(), Serializable
