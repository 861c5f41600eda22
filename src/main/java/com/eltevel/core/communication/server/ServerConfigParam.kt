/*
 * Carries the server address that ServerConfigServerQuery sends as its query parameter.
 */
package com.eltevel.core.communication.server

data class ServerConfigParam(val serverAddress: String)
