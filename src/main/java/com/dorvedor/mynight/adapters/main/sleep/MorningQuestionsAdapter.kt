/*
 * Shows morning question-and-answer pairs, one row per Answers item, with both texts taken from
 * the same list element.
 */
package com.dorvedor.mynight.adapters.main.sleep

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorvedor.mynight.R
import com.dorvedor.mynight.models.gson.main.sleep.alarm.Answers

class MorningQuestionsAdapter(var context: Context,var list: ArrayList<Answers>) : RecyclerView.Adapter<MorningQuestionsAdapter.ViewHolder>() {


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var questionTV = itemView.findViewById(R.id.questionTV) as TextView
        var answerTV = itemView.findViewById(R.id.answerTV) as TextView

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_morning_questions, parent,false)
        return ViewHolder(view)

    }

    /**
     * Replaces the contents of the list the adapter holds rather than its reference, then redraws
     * every row. If myArrayList is that same list instance, clear() empties it before addAll, so
     * the adapter ends up empty.
     */
    fun setAnswerList(myArrayList: ArrayList<Answers>) {
        list.clear()
        list.addAll(myArrayList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.apply {
            questionTV.text = list[position].question
            answerTV.text = list[position].answer
        }
    }

    override fun getItemCount(): Int {
        return list.size

    }
}
