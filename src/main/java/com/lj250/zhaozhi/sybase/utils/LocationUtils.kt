/*
 * Gets the device's last cached position and turns coordinates into province, city and district
 * names. getLastKnownLatLng requests no fresh fix. It needs fine or coarse location permission,
 * and it prefers the GPS provider when fine permission is granted. reverseGeocode queries Geocoder
 * with the China locale and maps the first address into ProvinceCityDistrict. getProvinceName
 * chains that into a dash-joined string.
 */
package com.lj250.zhaozhi.sybase.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.LocationManager
import androidx.core.content.ContextCompat
import java.util.Locale

object LocationUtils {
    @JvmStatic
    fun getLastKnownLatLng(context: Context): Pair<Double, Double>? {
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        val fine = ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_FINE_LOCATION
        )
        if (fine != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return null
        }

        // With only coarse permission GPS is skipped. If GPS has no cached location the network
        // provider is tried, so null means neither provider had one.
        val loc = (if (fine == PackageManager.PERMISSION_GRANTED)
            lm.getLastKnownLocation(LocationManager.GPS_PROVIDER) else null)
            ?: lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)

        return loc?.let { it.latitude to it.longitude }
    }

    data class ProvinceCityDistrict(
        val province: String,
        val city: String,
        val district: String
    ) {
        fun getProvinceName(): String = province
        /**
         * 获取地级市名称。
         */
        fun getCityName(): String = city
        fun getDistrictName(): String = district

        /**
         * Blank parts are dropped, so ("A", "", "C") gives "A/C".
         */
        fun joinWithSlash() = listOf(province, city, district).filter { it.isNotBlank() }.joinToString("/")

        /** 用连字符拼接 省/市/区，空白字段自动跳过。 */
        fun joinWithDash() = listOf(province, city, district).filter { it.isNotBlank() }.joinToString("-")
    }

    /**
     * 将经纬度地理编码为省/市/区三级行政区划信息。
     * @return 省/市/区，失败返回 null
     */
    @JvmStatic
    fun reverseGeocode(context: Context, lat: Double, lng: Double): ProvinceCityDistrict? {
        return try {
            if (!Geocoder.isPresent()) return null
            val geocoder = Geocoder(context, Locale.CHINA)
            val address = (geocoder.getFromLocation(lat, lng, 1) ?: return null).firstOrNull()
                ?: return null

            val province = address.adminArea ?: ""
            // City prefers locality, and a null or blank locality falls back to subAdminArea, then
            // to an empty string.
            val city = address.locality?.takeIf { it.isNotBlank() } ?: address.subAdminArea ?: ""
            val district = address.subLocality ?: ""
            ProvinceCityDistrict(province, city, district)
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * 通过经纬度地理编码获取以连字符拼接的 省-市-区 名称，失败或为空时返回 null。
     */
    @JvmStatic
    fun getProvinceName(context: Context, lat: Double, lng: Double): String? =
        reverseGeocode(context, lat, lng)?.joinWithDash()?.ifBlank { null }
}
