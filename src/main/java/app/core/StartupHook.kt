/*
 * Implementations record that startup has happened when markStarted is called.
 */
package app.core

interface StartupHook {
  fun markStarted()
}
