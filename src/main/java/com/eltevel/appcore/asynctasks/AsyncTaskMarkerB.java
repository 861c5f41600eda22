/*
 * Empty abstract class with no members, so subclasses inherit nothing from it.
 */
package com.eltevel.appcore.asynctasks;

public abstract class AsyncTaskMarkerB {
}
