package app.core

// The public key and the id of this app install on this device.
data class DeviceKeyInfo(val publicKey: java.security.PublicKey, val id: String)
