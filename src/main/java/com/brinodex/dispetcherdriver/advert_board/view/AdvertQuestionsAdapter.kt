package com.brinodex.dispetcherdriver.advert_board.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinodex.dispetcherdriver.advert_board.service.AdvertQA
import com.brinodex.dispetcherdriver.databinding.AdvertQuestionLayoutBinding
import com.brinodex.dispetcherdriver.showIf
import com.brinodex.dispetcherdriver.updateList

/**
 * Questions of an advert, each followed by its answers. isOwnAdvert: the viewer owns the advert,
 * so unanswered questions offer "answer". The viewer's own entries can be edited; deleting is
 * offered by the cell's binding. Taps go to the listener.
 */
class AdvertQuestionsAdapter(
    private val listener: QAClickListener,
    private val isOwnAdvert: Boolean
) : RecyclerView.Adapter<AdvertQuestionsAdapter.ViewHolder>() {

    private val list = arrayListOf<AdvertQA>()

    fun setList(newList: List<AdvertQA>) {
        updateList(list, newList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(AdvertQuestionLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val advertQA = list[position]
        val binding = holder.binding
        binding.setAdvertQA(advertQA)
        binding.setIsOwnAdvert(isOwnAdvert)
        binding.executePendingBindings()
        binding.answerQuestionButton.showIf(isOwnAdvert && !advertQA.isAnswer && !advertQA.alreadyHasAnswer)
        binding.edit.showIf(advertQA.isOwn)
        binding.answerQuestionButton.setOnClickListener { listener.answer(advertQA) }
        binding.edit.setOnClickListener { listener.edit(advertQA) }
        binding.delete.setOnClickListener { listener.delete(advertQA) }
    }

    class ViewHolder(val binding: AdvertQuestionLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
