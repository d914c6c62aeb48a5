// Host API stand-in.
package com.intellij.database.datagrid

class GridRow
class GridColumn(val typeName: String)
class GridCellRequest<R, C>(val column: C)
