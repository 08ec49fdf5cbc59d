/*
 * Carries one status result: whether the update failed.
 */
package app.core

data class StatusUpdate(val failed: Boolean)
