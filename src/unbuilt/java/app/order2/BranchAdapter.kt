package app.order2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.BranchRowBinding
import app.common.ViewUtils
import com.prilaria.R
import com.prilaria.newBean.BranchBean
import com.prilaria.utils.AppPrefs
import listeners.ItemClickListener

/**
 * The adapter's context, not the row's, supplies the distance string and the status color.
 */
class BranchAdapter(private val context: Context, private val shopName: String, private val branches: List<BranchBean>,
    private val onClickListener: ItemClickListener
) : RecyclerView.Adapter<BranchAdapter.BranchViewHolder>() {

    companion object {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BranchViewHolder =
        createBranchViewHolder(parent)

    override fun onBindViewHolder(holder: BranchViewHolder, position: Int) = holder.bind(
        branches[position]
    )

    override fun getItemCount(): Int = branches.size


    private fun createBranchViewHolder(parent: ViewGroup): BranchViewHolder {
        val binding = BranchRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BranchViewHolder(binding)
    }

    inner class BranchViewHolder(
        private val binding: BranchRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Every field is set on each bind, so a recycled row keeps nothing from its previous
         * branch.
         */
        fun bind(branch: BranchBean) {
            bindTitleAndDistance(branch)
            bindStatus(branch)
            bindStyle(branch)
            bindClickListener()
            applyRtlLayout()
        }

        private fun bindTitleAndDistance(branch: BranchBean) {
            // An empty title falls back to the shop name; with title "" and shopName "Cafe", the
            // row shows "Cafe".
            binding.tvLocation.text =
                if (branch.title.isEmpty()) shopName else branch.title

            // The distance is passed as its toString() text into the string resource, with no
            // rounding or unit formatting here.
            binding.tvBranchDistance.text = context.getString(
                R.string.lbl_distance_away_new,
                branch.distance.toString()
            )
        }

        private fun bindStatus(branch: BranchBean) {
            with(binding.tvBranchAvailableStatus) {
                setTextColor(branch.getStatusColor(context))
                text = branch.branchStatus
            }
        }

        private fun bindStyle(branch: BranchBean) {
            binding.clRoot.setBackgroundResource(branch.branchBgResource)
            binding.ivArrow.visibility = branch.checkMarkVisibility
            binding.viewIconBg.setBackgroundResource(branch.iconBg)
            binding.imgShopIcon.setImageResource(branch.iconResource)
        }

        private fun bindClickListener() {
            binding.clRoot.setOnClickListener {
                // The position is read at click time, so it stays correct after moves; it can be
                // NO_POSITION (-1) if the row was removed.
                onClickListener.onItemClicked(bindingAdapterPosition)
            }
        }

        private fun applyRtlLayout() {
            // Outside Arabic, the text direction of these views is left as it is.
            if (AppPrefs.isArabic()) {
                ViewUtils.setTextDirectionByLocale(
                    binding.tvBranchDistance,
                    binding.tvLocation
                )
            }
        }
    }
}
