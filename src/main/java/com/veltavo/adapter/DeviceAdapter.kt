/*
 * Binds discovered UPnP device descriptions to RecyclerView rows, each row being a single
 * TextView. onCreateViewHolder inflates the row and onBindViewHolder fills it from the device at
 * that position.
 */
package com.veltavo.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.veltavo.R
import kupnp.controlpoint.DeviceDescription

/**
 * One row per device, showing its friendly name. The list is the caller's own, so its changes
 * show after notifyDataSetChanged. A row's tag is its position and a click goes to the listener.
 */
class DeviceAdapter(private val devices: List<DeviceDescription>, private val listener: View.OnClickListener) :
        RecyclerView.Adapter<DeviceAdapter.ViewHolder>() {

    class ViewHolder(val name: TextView) : RecyclerView.ViewHolder(name)

    /**
     * The cast throws ClassCastException unless the root of search_row is a TextView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.search_row, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * If a description has no device, the text is set to null and the row shows blank.
         */
        holder.name.text = devices[position].device?.friendlyName
        holder.name.tag = position
        /**
         * Every row shares the one listener, so the handler reads the tag to know which row was
         * clicked.
         */
        holder.name.setOnClickListener(listener)
    }

    override fun getItemCount(): Int = devices.size
}
