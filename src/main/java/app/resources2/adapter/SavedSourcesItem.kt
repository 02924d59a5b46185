/*
 * Row item carrying the nested adapter for the saved-sources row, as view type 1.
 */
package app.resources2.adapter

class SavedSourcesItem(val adapter: NestedAdapter) : AdapterItem(1)
