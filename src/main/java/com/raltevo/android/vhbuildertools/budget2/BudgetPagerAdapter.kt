/*
 * Supplies one page per budget month to a ViewPager fragment pager. setItems swaps the list and
 * notifies, which also rebinds fragments the manager already holds. getItem reuses a cached
 * fragment or creates one by month type, and destroyItem drops it from the cache. The host must
 * keep currentPosition in step with the visible page so the fade calls reach the right fragment.
 */
package com.raltevo.android.vhbuildertools.budget2

import android.util.Log
import android.view.ViewGroup
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class BudgetPagerAdapter(
    private val fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager) {
    private var months : List<BudgetMonthDataModel> = emptyList()
    /**
     * Fragments by page position, filled in getItem and emptied in destroyItem. The animations
     * look up currentPosition here.
     */
    private val fragmentsByPosition: HashMap<Int, FragController> = HashMap()
    var currentPosition: Int = 0

    fun setItems(months: List<BudgetMonthDataModel>) {
        this.months = months
        notifyDataSetChanged()
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        super.destroyItem(container, position, `object`)
        Log.d("BudgetPagerAdapter", "Destroy item $position")
        fragmentsByPosition.remove(position)
    }

    override fun getCount(): Int {
        return months.size
    }

    /**
     * A cached fragment is rebound with the current data. Otherwise, registered months get the
     * slide layout and other months get the empty one, and each new fragment is told its position.
     */
    override fun getItem(position: Int): Fragment {

        // Throws if position is outside the months list.
        val data = months[position]
        Log.d("BudgetPagerAdapter", "getItem: pos=$position, data=$data")
        return if (fragmentsByPosition[position] != null) {
            fragmentsByPosition[position]!!.also {
                it.bindData(data)
            }
        } else {
            if (data.isRegistered) {
                BudgetMonthSlideFragment.create(data, position).also {
                    fragmentsByPosition[position] = it
                }
            } else {
                BudgetMonthFragment.create(data, position).also {
                    fragmentsByPosition[position] = it
                }
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return months[position].title
    }

    fun animateFadeIn() {
        Log.d("BudgetPagerAdapter", "animate fade in. container holds ${fragmentsByPosition.size} fragments. called on frag $currentPosition")
        fragmentsByPosition[currentPosition]?.animateFadeIn()
    }
    /**
     * Like fade in, this does nothing when no fragment is cached for currentPosition.
     */
    fun animateFadeOut() {
        fragmentsByPosition[currentPosition]?.animateFadeOut()
    }

    override fun notifyDataSetChanged() {
        Log.d("BudgetPagerAdapter", "notifyDataSetChanged: frags in storage= ${fragmentManager.fragments}")
        super.notifyDataSetChanged()
        // Rebinds fragments the manager already holds, using the index each one set in
        // onViewCreated; -1 means unbound. Fragments whose index is past the new months size are skipped.
        fragmentManager.fragments
            .filter {
                it is FragController && it.index != -1 && it.index < months.size
            }.forEach { frag ->
                (frag as FragController).also {
                    Log.d("BudgetPagerAdapter", "notifyDataSetChanged: existing frag index= ${it.index}")
                    it.bindData(months[it.index])
                }
            }
    }

    /**
     * Base for both month fragments, so the adapter can rebind and animate them without knowing
     * their layout.
     */
    abstract class FragController : Fragment() {
        var index: Int = -1
        abstract fun bindData(data: BudgetMonthDataModel)
        abstract fun animateFadeIn()
        abstract fun animateFadeOut()
    }

}
