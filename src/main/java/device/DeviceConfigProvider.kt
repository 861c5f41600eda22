package device

/**
 * The device configuration the component exposes; the app reads nothing from it.
 */
class DeviceConfigProvider
