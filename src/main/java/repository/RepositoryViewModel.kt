package repository

import androidx.lifecycle.ViewModel
import data.Repository

/**
 * A view model over the repository; registered in the view-model module, requested by no screen.
 */
class RepositoryViewModel(private val repository: Repository) : ViewModel()
