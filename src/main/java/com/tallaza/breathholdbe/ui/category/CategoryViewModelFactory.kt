/*
 * Lets a ViewModelProvider create a CategoryViewModel that holds the HoldsRepository passed to
 * this factory. Requests for any other class throw IllegalArgumentException.
 */
package com.tallaza.breathholdbe.ui.category

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.tallaza.breathholdbe.repository.HoldsRepository

@Suppress("UNCHECKED_CAST")
class CategoryViewModelFactory(
    private val repository: HoldsRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The test also passes when a supertype of CategoryViewModel is requested, and the
        // unchecked cast to T still holds in that case.
        if (modelClass.isAssignableFrom(CategoryViewModel::class.java))
            return CategoryViewModel(repository) as T

        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
