/*
 * Runs a search screen whose three result lists (posts, property and jobs) are pages of a
 * ViewPager. onCreate wires the controls, builds the pages and calls
 * ApiRequests.fetchStickCategoriesAct. When the /stick/getCate reply reaches onDataReceived, the
 * category, property-type and job lists are built and handed to a SearchPopupWindow shown under
 * llTop. The search button sends the typed text to the list picked by listType, and list replies
 * are routed by URL to the matching view's setData.
 */
package com.RallaLor.jywl.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.ViewPageAdapter
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.obj.ClassifyVo
import com.RallaLor.jywl.obj.SearchTableNameVo
import com.RallaLor.jywl.ui.base.BaseActivity
import com.RallaLor.jywl.ui.home.searchview.AdvertisesListView
import com.RallaLor.jywl.ui.home.searchview.HouseListView
import com.RallaLor.jywl.ui.home.searchview.StickListView
import com.RallaLor.jywl.utils.KeyboardUtils
import com.RallaLor.jywl.widget.SearchPopupWindow
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.android.synthetic.main.act_common_search.*
import java.lang.reflect.Type

class CommonSearchActivity : BaseActivity(), View.OnClickListener {

    /**
     * 帖子列表
     */
    internal var stickListView : StickListView ?= null
    /**
     * 房产列表
     */
    internal var houseListView : HouseListView ?= null
    /**
     * 招聘列表
     */
    internal var advertisesListView : AdvertisesListView ?= null

    /**
     * ViewPage视图
     */
    private var viewList : ArrayList<View> ?= null

    private var classifyList:ArrayList<ClassifyVo>?= null
    /**
     * Stays null until the /stick/getCate reply runs initWindow, so anything touching it earlier
     * must use safe calls.
     */
    var popwindow : SearchPopupWindow?= null
    /**
     * These lists are only appended to and never cleared, so a repeated /stick/getCate reply adds
     * a second copy of every entry.
     */
    private var stickCategoryItems = arrayListOf<SearchTableNameVo>()
    private var houseTypeItems = arrayListOf<SearchTableNameVo>()
    private var jobTypeItems = arrayListOf<SearchTableNameVo>()

    internal var carTypeId = ""
    internal var cateType = "0"  // 搜索房产分类 0全部，1新房，2租房、3二手房
    internal var listType = "1"  // 1 帖子  2 房产 3 招聘
    private var categoryId = "0"

    /**
     * Index i labels page i of viewList (posts, property, jobs), so the two orders must stay
     * aligned for classifyDataShow.
     */
    var options1Items: ArrayList<String> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_common_search)
        // Builds the list views before any request is made, since onDataReceived dereferences them
        // with !!.
        initNetworkFilter()
        ApiRequests.fetchStickCategoriesAct(this)
    }

    override fun initData() {
    }

    fun initNetworkFilter(){
        ll_back.setOnClickListener(this)
        tv_cancle.setOnClickListener(this)
        ivSearch.setOnClickListener(this)
        llLeft.setOnClickListener(this)
        tv_clear.setOnClickListener(this)

        et_search.setOnEditorActionListener(SearchEditorActionListener(this))
        et_search.addTextChangedListener(SearchTextWatcher(this))

        viewList = ArrayList()
        stickListView = StickListView(this, 0)
        houseListView = HouseListView(this, 0)
        advertisesListView = AdvertisesListView(this, 0)
        viewList!!.add(stickListView!!)
        viewList!!.add(houseListView!!)
        viewList!!.add(advertisesListView!!)
        viewPager.adapter = ViewPageAdapter(viewList)
        viewPager.currentItem = 0

        options1Items = arrayListOf()
        options1Items.add("帖子")
        options1Items.add("房产")
        options1Items.add("招聘")

        tv_lefttext.text = "全部帖子"

    }

    override fun onClick(v: View?) {
        hideKeyboard(v)
        when(v!!.id){
            R.id.ivSearch->{  // 搜索
                // For a listType other than 1, 2 or 3 no search starts, but the keyboard is still
                // hidden below. Posts and property get cateType as well, while the job list takes
                // only the text.
                if(listType == "1") {
                    stickListView!!.search(et_search.text.toString(),cateType)
                }else if(listType == "2") {
                    houseListView!!.search(et_search.text.toString(),cateType)
                }else if(listType == "3") {
                    advertisesListView!!.setSearch_content(et_search.text.toString())
                }
                KeyboardUtils.hideSoftInput(et_search, this)
            }
            R.id.ll_back->{
                finish()
            }
            R.id.llLeft->{  // 全部帖子
                // Before the categories load, popwindow is null and this branch does nothing; the
                // width is re-read from llTop on every open.
                popwindow?.width = llTop.width // 设置popw宽
                popwindow?.showAsDropDown(llTop)
            }
            R.id.tv_clear->{
                et_search.setText("")
                tv_searchValue.text=""
                tv_searchValue.visibility = View.GONE
            }
            else->{

            }
        }
    }

    /**
     * 选择一级分类
     */
    private fun classifyDataShow() {
        // The picker's first-column index is used as both label index and page index: choosing
        // index 1 sets the label to 房产 and shows houseListView.
        val pvOptions = com.bigkoo.pickerview.builder.OptionsPickerBuilder(this) { options1, _, _, _ ->
            tv_lefttext.text = options1Items[options1]

            viewPager.currentItem = options1

            viewPager.adapter!!.notifyDataSetChanged()
        }.c("请选择").d(16).e(Color.LTGRAY).a(0, 0, 0).b(Color.WHITE).m(Color.WHITE).n(Color
                .LTGRAY).c(resources.getColor(R.color.t333333)).j(resources.getColor(R.color.tFF8C13)).k(Color.BLACK).d(true).b(false).g(0).a<String>()
        pvOptions.a(options1Items)
        pvOptions.l()
    }

    override fun onDataReceived(result: String?, url: String?) {
        when (url) {
            "/stick/getCate" -> {
                // This local listType is a Gson Type that shadows the field of the same name; the
                // field is not changed here.
                val listType: Type = object : TypeToken<ArrayList<ClassifyVo>>() {}.type
                classifyList = Gson().fromJson(result, listType)
                // Each category becomes an unselected type 1 entry with the same id and name.
                for(indexa in 0 until classifyList!!.size){
                    val searchTableNameVo = SearchTableNameVo()
                    searchTableNameVo.id = classifyList!![indexa].id
                    searchTableNameVo.name = classifyList!![indexa].name
                    searchTableNameVo.type = "1"
                    searchTableNameVo.isSelect = false
                    stickCategoryItems.add(searchTableNameVo)
                }

                val searchTableNameVo = SearchTableNameVo()
                searchTableNameVo.id = ""
                searchTableNameVo.type = "1"
                searchTableNameVo.name = "全部帖子"
                searchTableNameVo.isSelect = true
                // Inserted at index 0 after the loop and marked selected, so it heads the popup's
                // post list as the preselected row; its id is empty rather than a category id.
                stickCategoryItems.add(0, searchTableNameVo)

                initWindow()
            }
            "/stick/getList" -> {
                // List replies go to the view matching the URL, whatever the current listType is.
                stickListView!!.setData(result)
            }
            "/house/getList" -> {
                houseListView!!.setData(result)
            }
            "/job/getList" -> {
                advertisesListView!!.setData(result)
            }
        }
    }

    /**
     * Called only from the /stick/getCate branch, so the post categories are already filled when
     * the popup is created.
     */
    private fun initWindow() {
        var searchTableNameVo = SearchTableNameVo()
        searchTableNameVo.id = "0"
        searchTableNameVo.name = "全部房产"
        searchTableNameVo.type = "2"
        searchTableNameVo.isSelect = false
        houseTypeItems.add(searchTableNameVo)

        // Rows are shown as 全部房产, 新房, 二手房, 租房, but ids follow the cateType codes, so the third
        // row, 二手房, carries id 3 and the last, 租房, carries id 2.
        searchTableNameVo = SearchTableNameVo()
        searchTableNameVo.id = "1"
        searchTableNameVo.name = "新房"
        searchTableNameVo.type = "2"
        searchTableNameVo.isSelect = false
        houseTypeItems.add(searchTableNameVo)

        searchTableNameVo = SearchTableNameVo()
        searchTableNameVo.id = "3"
        searchTableNameVo.name = "二手房"
        searchTableNameVo.type = "2"
        searchTableNameVo.isSelect = false
        houseTypeItems.add(searchTableNameVo)

        searchTableNameVo = SearchTableNameVo()
        searchTableNameVo.id = "2"
        searchTableNameVo.name = "租房"
        searchTableNameVo.type = "2"
        searchTableNameVo.isSelect = false
        houseTypeItems.add(searchTableNameVo)

        searchTableNameVo = SearchTableNameVo()
        searchTableNameVo.id = "0"
        searchTableNameVo.name = "招聘"
        searchTableNameVo.type = "3"
        searchTableNameVo.isSelect = false
        jobTypeItems.add(searchTableNameVo)

        // The popup receives all three lists here, so they must be filled before this line.
        popwindow = SearchPopupWindow(this, stickCategoryItems, houseTypeItems, jobTypeItems)
        popwindow!!.setSelectionListener(SearchFilterSelectListener(this))
        popwindow!!.width = llTop.width // 设置popw宽
        // Shown at once with its width matched to llTop, then the keyboard is opened on the search
        // field.
        popwindow!!.showBelow(llTop)

        KeyboardUtils.showSoftInput(et_search, this)
    }
}
