/*
 * Holds the category screen's data and writes category changes through HoldsRepository on
 * viewModelScope. categories is the repository's live list of categories together with their
 * breathing exercises. The color chosen in the dialog is stored through setCategoryColor and then
 * used by both saveCategory and renameCategory. Deleting categories first moves their exercises to
 * the category named "Uncategorized", so they are not left pointing at a removed category.
 */
package com.tallaza.breathholdbe.ui.category

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tallaza.breathholdbe.domain.relations.BreathingCategory
import com.tallaza.breathholdbe.domain.workout.BreathingAndCategory
import com.tallaza.breathholdbe.repository.HoldsRepository
import kotlinx.coroutines.launch

class CategoryViewModel(private val repository: HoldsRepository) : ViewModel() {

    val categories: LiveData<List<BreathingAndCategory>> = repository.getAllWithBreathing()
    /**
     * first throws if no category in the emitted list is named exactly "Uncategorized".
     */
    private val uncategorizedId: LiveData<String> = Transformations.map(categories) {
        it.first { brs ->
            brs.category.name == "Uncategorized"
        }.category.id
    }

    /**
     * The default color is used until setCategoryColor is called, and the value is then shared by
     * every later save and rename.
     */
    private var _color = 0xFF00B8D4.toInt()

    val color: Int
        get() = _color

    fun setCategoryColor(color: Int) {
        _color = color
    }

    fun saveCategory(category: String) {
        viewModelScope.launch {
                repository.saveCategory(
                    BreathingCategory(
                    name = category,
                    color = color
                    )
                )
        }
    }

    fun deleteAllById(selectedItemsId: List<String>) {
        viewModelScope.launch {
            // The categories are loaded together with their exercises, so each exercise can be
            // reassigned before its owner is deleted.
            val test = repository.findCategoriesById(selectedItemsId)

            // Exercises of the deleted categories move to "Uncategorized"
            val uncategorized = categories.value!!.first { brs -> brs.category.name == "Uncategorized" }.category.id
            test.forEach {
                it.breathingExercises.forEach { item ->
                    item.categoryOwnerId = uncategorized
                    repository.updateBreathingProps(item)
                }
            }
            // This runs only after all the exercise updates in this coroutine have been issued.
            repository.deleteAllCategoriesById(selectedItemsId)
        }
    }

    fun renameCategory(newCategoryName: String, oldName: String) {
        viewModelScope.launch {
            // The category is looked up by its current name, so oldName must match a stored name
            // exactly.
            val category = repository.findCategoryByName(oldName)
            category.apply {
                name = newCategoryName
                color = this@CategoryViewModel.color
            }
           repository.updateCategory(category)
        }
    }
}
