package com.finanteq.test.testactions.actions

import app.actions.ActionHelper
import kotlin.reflect.KClass

/**
 * Registry of action result handlers, keyed per helper and action type. A result whose key has no
 * handler here goes to the parent.
 */
class ActionProvider(private val helper: ActionHelper, private val parent: ActionProvider?) {

    data class Key(val name: String)

    private val handlers = HashMap<Key, (Any?) -> Unit>()

    /**
     * The helper key and the class name joined by ':', e.g. helper key "A" and class x.Y give
     * "A:x.Y".
     */
    fun keyOf(type: KClass<*>): Key = Key(helper.key + ":" + type.java.name)

    fun register(key: Key, handler: (Any?) -> Unit) {
        /**
         * A second register with the same key replaces the first handler.
         */
        handlers[key] = handler
    }

    /**
     * True when this provider or an ancestor ran a handler; handlers stay registered after
     * delivery.
     */
    fun deliver(key: Key, result: Any?): Boolean =
        handlers[key]?.let { it(result); true } ?: parent?.deliver(key, result) ?: false
}
