package app.ui

/** A tag being set up in the trip form's tags picker (TagUi.setup): the colour chosen for it. */
data class TagUiState(val color: String)
