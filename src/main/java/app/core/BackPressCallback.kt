package app.core

import androidx.activity.OnBackPressedCallback

/** A back callback (enabled when [enabled] is 1) that runs [action] with itself. */
class BackPressCallback(enabled: Int, private val action: (OnBackPressedCallback) -> Unit) :
    OnBackPressedCallback(enabled != 0) {
    override fun handleOnBackPressed() {
        // Passes itself so the action can disable or remove this callback.
        action(this)
    }
}
