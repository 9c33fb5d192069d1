package q5

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.lj250.bt.model.NavTabTitleModel

/**
 * The pages of a tab strip: one fragment per tab, titled by the tab's entry in data (a title, or a
 * NavTabTitleModel).
 */
class FragmentTabAdapter(
    fm: FragmentManager,
    private val fragments: List<Fragment>,
    private val data: List<*>,
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = fragments.size

    override fun getItem(position: Int) = fragments[position]

    override fun getPageTitle(position: Int): CharSequence? =
        when (val item = data.getOrNull(position)) {
            is NavTabTitleModel -> item.name
            else -> item?.toString()
        }
}
