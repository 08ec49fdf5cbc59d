package app.core

// Names the items a drawable is loaded for.
interface LabelProvider
