/*
 * Draws the list header: the device model, then a square background image with the share of
 * enabled entries shown as a score out of 100. It implements the composable item-content function
 * type, so an instance can be passed straight to items(), and the index it receives is ignored.
 */
package com.lj250.zhaozhi.brivodor.activity.settings

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import com.lj250.zhaozhi.R

class CheckHeaderContent(private val state:CheckErrorViewModel): @Composable LazyItemScope.(index:Int) -> Unit{
  @Composable
  override fun invoke(scope: LazyItemScope, index: Int) {
    Column(
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      Text(text = "设备型号:${Build.MODEL}")

      Box(
        contentAlignment = Alignment.Center
      ){
        Image(
          painterResource(R.drawable.sy_check_bg_0), contentDescription="",
          modifier = Modifier.fillMaxWidth().aspectRatio(1f)
        )
        // Float division: with 2 of 3 entries enabled, 2f/3*100 shows 66.66667分; an empty list
        // gives 0f/0, which is NaN.
        Text("${state.viewModelList().count{it.checkEnable()}.toFloat()/state.viewModelList().size*100}分",fontSize=50.sp, color=Color.Gray)
      }
    }
  }
}
