/*
 * Inflates the questions flow layout through data binding and binds the view model with this
 * activity as lifecycle owner. It then asks the view model to load the screen.
 */
package com.belronex.passengerapp.presentation.questions.presentation

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.ui.binding.FragmentBaseBinding
import com.apcurium.MK.ACTaxi.R
import questions.QuestionsFlowViewModel
import questions.ViewModelActivity

class QuestionsFlowActivity : ViewModelActivity<QuestionsFlowViewModel>() {

    lateinit var binding: FragmentBaseBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_questions_flow, null, false) as FragmentBaseBinding
        // With a lifecycle owner set, LiveData used in the layout's binding expressions is
        // observed and redrawn on change.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setContentView(binding.root)


        viewModel.loadScreen()
    }
}
