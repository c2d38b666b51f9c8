package com.belviria.presentation.view.post

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import belvibex.ds.CollapsibleSection
import belvibex.ds.form.FormView
import com.belvibex.domain.KeyValueStorage
import com.belvibex.verticals.cars.databinding.Post2stepLayoutBinding
import com.belviria.domain.entities.SectionType
import com.belviria.presentation.view.binders.ValueBinder
import com.cyvolin.runtime.state.Status
import com.belviria.presentation.view.form.NewPageSection
import com.belviria.presentation.view.form.SectionFragment
import com.belviria.presentation.view.form.SectionSpec
import com.belviria.presentation.view.post.catalog.CatalogPostPresenter
import com.belviria.presentation.viewmodel.CounterViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The second page of posting: the sections of the form's second step, drawn with the first step's presenter so
 * their values join the ad's. A NEW_PAGE section shows as a row with its count of valid fields and opens on its own
 * page (SectionFragment, this page showing only that section).
 */
open class PostingSecondStep : Fragment() {

    @Inject lateinit var keyValueStorage: KeyValueStorage

    lateinit var viewBinding: Post2stepLayoutBinding
    lateinit var postPresenter: PostPresenter<*>
    private lateinit var firstStep: AbsPostingFirstStep<*, *>
    lateinit var counterViewModel: CounterViewModel

    /** The sections of this page; they travel in the arguments. */
    val specs: List<SectionSpec>
        get() = requireArguments().getParcelableArrayList<SectionSpec>(SPECS).orEmpty()

    private val pageRows = mutableMapOf<Int, NewPageSection>()

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = Post2stepLayoutBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firstStep = requireActivity().supportFragmentManager.fragments.filterIsInstance<AbsPostingFirstStep<*, *>>().first()
        postPresenter = firstStep.presenter
        counterViewModel = ViewModelProvider(requireActivity())[CounterViewModel::class.java]
        render()
        updateMissingCounters()
    }

    /** Collapsible sections get their widgets; the others a row that opens their page. */
    open fun render() {
        val formView = FormView(requireContext())
        viewBinding.formContainer.addView(formView)
        specs.forEach { spec ->
            if (spec.type == SectionType.NEW_PAGE) {
                val row = NewPageSection(requireContext()).apply { setTitle(spec.title) }
                row.getView().setOnClickListener { openSection(spec) }
                pageRows[spec.id] = row
                formView.addSection(spec.id, row)
            } else {
                val section = CollapsibleSection(requireContext()).apply { title = spec.title }
                formView.addSection(spec.id, section)
                spec.children.forEach { widgetSpec ->
                    postPresenter.widgetFactory.createWidget(widgetSpec)?.let {
                        postPresenter.linkTrackers(it)
                        postPresenter.linkValues(it)
                        (postPresenter.valuesHolder.mightGetValue(widgetSpec.id) ?: (postPresenter as? CatalogPostPresenter<*>)
                            ?.getDecoderValues(widgetSpec.id)?.value)?.let { value -> ValueBinder().bind(it, value) }
                        section.addWidget(it)
                    }
                }
            }
        }
        counterViewModel.counter.observe(viewLifecycleOwner) { (sectionId, count) -> pageRows[sectionId.value]?.counter = count }
    }

    /** A section's own page keeps its count of valid fields up to date. */
    open fun updateMissingCounters() {}

    /** A section without fields of its own (the additional equipment) opens on the form's further sections, its third step. */
    private fun openSection(spec: SectionSpec) {
        if (spec.children.isNotEmpty()) return openPage(spec.id, listOf(spec.copy(type = SectionType.COLLAPSIBLE)))
        firstStep.postingVm.loadFormStep(firstStep.postingVm.categoryId, 3).observe(viewLifecycleOwner) { state ->
            if (state.status == Status.Success) state.data?.let { openPage(spec.id, it.sections) }
        }
    }

    private fun openPage(sectionId: Int, sections: List<SectionSpec>) {
        val page = SectionFragment().also {
            it.sectionIdValue = sectionId
            it.arguments = bundleOf(SPECS to ArrayList(sections))
        }
        requireActivity().supportFragmentManager.beginTransaction().also(OpenSectionAnimation)
            .add(pl.otomoto.R.id.container, page).addToBackStack(null).commit()
    }

    companion object {
        private const val SPECS = "specs"

        fun newInstance(sections: List<SectionSpec>) = PostingSecondStep().apply { arguments = bundleOf(SPECS to ArrayList(sections)) }
    }
}
