package com.eltevel.core

/**
 * Allows to return null value on rx stream
 */
class Optional<T>(val value: T?)
