package exit

import androidx.lifecycle.ViewModel
import counter.BackPressCounter
import data.Repository

/**
 * Holds the persisted exit counter that decides which back-press view shows.
 */
class ExitViewModel(val exitCounter: BackPressCounter, private val repository: Repository) : ViewModel()
