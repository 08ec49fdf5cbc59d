/*
 * Holds one int kind and nothing else.
 */
package app.core

class AuxiliaryHandler(val kind: Int)
