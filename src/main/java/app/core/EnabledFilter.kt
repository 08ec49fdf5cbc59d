package app.core

// What a drawable load for a grid may use: the labels and the grid.
class EnabledFilter(val exceptionAdapter: LabelProvider, val grid: Any?)
