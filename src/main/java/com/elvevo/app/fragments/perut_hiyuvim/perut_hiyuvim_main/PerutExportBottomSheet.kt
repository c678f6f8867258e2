/*
 * Shows a bottom sheet with two export rows, an Excel section and a PDF section, each bringing its
 * own text (tt) and an action code for the caller. show puts both sections into the arguments
 * bundle, keeps the listener in a plain field and, when the listener is a Fragment, also sets it
 * as the target fragment. onCreate reads the sections back and falls back to the target when the
 * field is empty; onViewCreated then binds the texts and clicks, and onStart styles the sheet. A
 * row click logs an analytics event, hands that section's action to the listener and closes the
 * sheet.
 */
package com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_main

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.bindings.ExportPdfExcelPopupBinding
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renletix.leumicard.R
import com.elvevo.App
import com.elvevo.app.models.response.Interface382Response
import java.io.Serializable

class PerutExportBottomSheet : BottomSheetDialogFragment(), Serializable {

    interface ExportListener {
        fun onActionSelected(action: Int)
    }

    companion object {

        private val TAG = PerutExportBottomSheet::class.java.simpleName
        private val ARG_EXCEL_SECTION = "EXCEL_SECTION"
        private val ARG_PDF_DAPAP = "PDF_DAPAP"

        @JvmStatic
        fun show(
            fragmentManager: FragmentManager?,
            exportListener: ExportListener?,
            excelSection: Interface382Response.ExcelSection?,
            pdfDapapSection: Interface382Response.PDFDapapSection?
        ) {
            val bundle = Bundle()
            // These keys resolve to the same constants onCreate reads. A null section is stored as
            // null and later gives a row that only logs and closes.
            bundle.putSerializable(excelSectionKey, excelSection)
            bundle.putSerializable(pdfDapapKey, pdfDapapSection)

            val bottomSheetDialog = PerutExportBottomSheet()
            bottomSheetDialog.arguments = bundle
            // This field lives only in this instance and is not saved with the fragment, so the
            // target set below is what survives a rebuild.
            bottomSheetDialog.mExportListener = exportListener
            // The fragment manager keeps a fragment listener as the target, so that a sheet made
            // anew (the phone turned) still reports to it.
            (exportListener as? Fragment)?.let { bottomSheetDialog.setTargetFragment(it, 0) }
            // With a null manager the sheet is built but never shown.
            fragmentManager?.let {
                bottomSheetDialog.show(fragmentManager, tag)
            }

        }

        /**
         * Public getters for the argument keys, so other code can build or read the same bundle.
         */
        val excelSectionKey: String
            get() = ARG_EXCEL_SECTION

        val pdfDapapKey: String
            get() = ARG_PDF_DAPAP

        val tag
            get() = TAG

    }

    private lateinit var binding: ExportPdfExcelPopupBinding
    private var mExportListener: ExportListener? = null
    private var excelSection: Interface382Response.ExcelSection? = null
    private var pdfDapapSection: Interface382Response.PDFDapapSection? = null

    /**
     * Dispatches on the clicked view's id, so a row only triggers an action if its id is one of
     * the two export ids; any other id skips to dismiss.
     */
    private val onClickListener = View.OnClickListener {
        App.delayUiReadyShort()
        when (it.id) {
            R.id.perut_hiyuvim_export_excel -> {
                EventTracker.getInstance().logEvent(
                    context?.getString(R.string.analytics_perut_sort_and_export_category),
                    context?.getString(R.string.analytics_perut_export_excel_action),
                    context?.getString(R.string.analytics_perut_pdf_and_excel_label)
                )
                // A missing section still logs the event but sends no action.
                excelSection?.let {
                    mExportListener?.onActionSelected(it.action)
                }
            }

            R.id.perut_hiyuvim_export_pdf -> {
                EventTracker.getInstance().logEvent(
                    context?.getString(R.string.analytics_perut_sort_and_export_category),
                    context?.getString(R.string.analytics_perut_view_pdf_action),
                    context?.getString(R.string.analytics_perut_pdf_and_excel_label)
                )
                pdfDapapSection?.let {
                    mExportListener?.onActionSelected(it.action)
                }
            }
        }
        // Runs after every click on either row, whether or not an action was sent.
        dismiss()
    }

    private fun bindClickListeners() {
        binding.secondRow.setOnClickListener(onClickListener)
        binding.firstRow.setOnClickListener(onClickListener)
        // The title shows the Excel section's text and the subtitle the PDF section's text, so the
        // two rows' labels depend on this pairing.
        binding.subtitleText.text = pdfDapapSection?.tt
        binding.titleText.text = excelSection?.tt
        // The third row only closes the sheet, with no event and no callback.
        binding.thirdRow.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        // The cast holds because BottomSheetDialogFragment builds its dialog as a
        // BottomSheetDialog.
        val dialog: BottomSheetDialog = dialog as BottomSheetDialog
        // design_bottom_sheet is the Material library's container for the sheet content.
        val bottomSheet: View? = dialog.findViewById(R.id.design_bottom_sheet)
        // setPadding takes raw pixels, so this is 8 px on every screen density.
        bottomSheet?.setPadding(0, 8, 0, 0)
        val behavior =  BottomSheetBehavior.from(bottomSheet!!)
        // White sheet background with rounded top corners
        val shapeDrawable = MaterialShapeDrawable()
        // Only the top corners are rounded, both with the same dimension; the bottom corners keep
        // the default square shape.
        val shapeAppearanceModel = shapeDrawable.shapeAppearanceModel
            .toBuilder()
            .setTopLeftCornerSize(resources.getDimension(R.dimen.input_field_float_text_size_id))
            .setTopRightCornerSize(resources.getDimension(R.dimen.input_field_float_text_size_id))
            .build()
        shapeDrawable.shapeAppearanceModel = shapeAppearanceModel
        shapeDrawable.fillColor = ColorStateList.valueOf(Color.WHITE)
        bottomSheet.background = shapeDrawable
        // With dragging off, the sheet cannot be pulled down; it closes through the rows or the
        // dialog's own cancel paths.
        behavior.isDraggable = false
        // The dialog title gives accessibility services a name for the opened sheet.
        dialog.setTitle(getString(R.string.accessibility_perut_hiyuvim_open_dialog))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This relies on binding from onCreateView and on the sections from onCreate, both of
        // which run before this method.
        bindClickListeners()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to be called here, before the dialog is created, or the style has no
        // effect.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogOverlayCornersTop)

        // as? gives null when the key is absent or holds another type, which leaves that row
        // without an action.
        excelSection = arguments?.getSerializable(ARG_EXCEL_SECTION) as? Interface382Response.ExcelSection
        pdfDapapSection = arguments?.getSerializable(ARG_PDF_DAPAP) as? Interface382Response.PDFDapapSection
        // A sheet made anew by the system has no listener of its own: it takes the target set by show.
        if (mExportListener == null) mExportListener = targetFragment as? ExportListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ExportPdfExcelPopupBinding.inflate(inflater, container, false)
        return binding.root
    }

}
