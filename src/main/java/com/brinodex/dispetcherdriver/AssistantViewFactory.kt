/*
 * Builds a data-bound assistant cell view. It inflates the cell binding, attaches a presenter that
 * shares the caller's CompositeDisposable, then sets the assistant model and returns the root
 * view. A nested enum sorts an assistant model into one of three states.
 */
package com.brinodex.dispetcherdriver

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.brinodex.dispetcherdriver.databinding.CellAssistantBinding

import io.reactivex.disposables.CompositeDisposable

object AssistantViewFactory {

    fun createAssistantView(
        context: Context,
        assistant: AssistantModel?,
        compositeDisposable: CompositeDisposable
    ): View {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = CellAssistantBinding.inflate(LayoutInflater.from(context))
        val presenter = AssistantPresenter(binding, compositeDisposable)
        binding.presenter = presenter
        binding.setAssistant(assistant)
        return binding.root
    }

    enum class Type {
        INVITE, PENDING, ASSISTING;

        companion object {

            fun getTypeByModel(assistant: AssistantModel?): Type {
                // A null model maps to INVITE. A model whose id is null maps to PENDING, and any
                // model with an id maps to ASSISTING.
                return if (assistant == null) INVITE
                else {
                    if (assistant.id == null) PENDING else ASSISTING
                }
            }
        }
    }
}
