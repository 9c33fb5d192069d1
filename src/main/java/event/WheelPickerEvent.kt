package event

/** Posted when a wheel picker opens. */
class WheelPickerEvent
