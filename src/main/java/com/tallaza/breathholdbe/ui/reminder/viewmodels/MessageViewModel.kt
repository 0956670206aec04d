/*
 * Exposes stored messages as LiveData and forwards add, update and bulk delete to the repository,
 * each in viewModelScope so callers return at once and pending writes stop when the ViewModel is
 * cleared.
 */
package com.tallaza.breathholdbe.ui.reminder.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tallaza.breathholdbe.domain.reminder.Message
import com.tallaza.breathholdbe.repository.HoldsRepository
import kotlinx.coroutines.launch

class MessageViewModel(private val repository: HoldsRepository) : ViewModel() {
    /**
     * No backing field: each read calls the repository again.
     */
    val messages: LiveData<List<Message>> get() {
        return repository.getAllMessages()
    }

    fun addMessage(text: String) {
        viewModelScope.launch {
            repository.addMessage(Message(text))
        }
    }

    fun updateMessage(message: Message) {
        viewModelScope.launch {
            repository.updateMessage(message)
        }
    }

    fun deleteAllById(ids: List<String>) {
        viewModelScope.launch {
            repository.deleteAllMessagesById(ids)
        }
    }

}
