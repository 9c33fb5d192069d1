/*
 * Shows a horizontal row of selected photo thumbnails headed by an add button, and keeps the
 * selection in local Compose state. Tapping add opens the system photo picker for images. The
 * picked URIs come back through the launcher callback, are appended to the current list, and the
 * new list is both stored and passed to onSelected. Each thumbnail has a close button that removes
 * that URI and reports the shorter list the same way. The parent only hears about changes; it
 * cannot seed or replace the selection.
 */
package com.lj250.zhaozhi.syhome.views

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage

@Composable
fun PhotoWall(
    modifier: Modifier,
    onSelected: ((List<Uri>) -> Unit)? = null,
) {
    // The selection lives here, so it is forgotten if PhotoWall leaves composition; onSelected is
    // notified but never read back.
    var selectedImages by remember { mutableStateOf<List<Uri>>(emptyList()) }

    // Rebuilt only when onSelected changes; it reads selectedImages through the state delegate at
    // call time, so each pick appends to the latest list rather than the one seen when the lambda
    // was created.
    val onPicked = remember(onSelected) {
        { uris: List<Uri> ->
            onPhotosPicked(
                onSelected = onSelected,
                selectedImages = selectedImages,
                uris = uris,
                setSelectedImages = { selectedImages = it }
            )
        }
    }

    // Up to 3 photos per pick
    val launcher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.PickMultipleVisualMedia(3),
            onResult = onPicked
        )

    Column (
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LazyRow (
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // setSelectedImages writes straight into the state above, which recomposes the row
            // with the new list.
            addImageItems(
                launcher = launcher,
                selectedImages = selectedImages,
                onSelected = onSelected,
                setSelectedImages = { selectedImages = it }
            )
        }
    }
}

private fun LazyListScope.addImageItems(
    launcher: ManagedActivityResultLauncher<PickVisualMediaRequest, List<Uri>>,
    selectedImages: List<Uri>,
    onSelected: ((List<Uri>) -> Unit)?,
    setSelectedImages: (List<Uri>) -> Unit
) {
    // The add button is emitted before the thumbnails, so it stays at the start of the row.
    item {
        addPhotoItem(launcher)
    }
    items(selectedImages) { uri ->
        Box (modifier = Modifier.size(100.dp)) {
            AsyncImage (
                model = uri,
                contentDescription = "已选择的照片",
                modifier = Modifier
                    .fillMaxSize()
                    .clip(MaterialTheme.shapes.medium),
                contentScale = ContentScale.Crop,
            )
            // remove drops only the first equal URI, so if the same URI was picked twice one copy
            // stays; for example [a, b, a] becomes [b, a].
            IconButton(
                onClick = {
                    val imagesList = selectedImages.toMutableList()
                    imagesList.remove(uri)
                    setSelectedImages(imagesList)
                    onSelected?.invoke(imagesList)
                },
                modifier = Modifier
                    .align(Alignment.TopEnd)
            ) { Icon(Icons.Filled.Close, contentDescription = null) }
        }
    }
}

@Composable
private fun LazyItemScope.addPhotoItem(
    launcher: ManagedActivityResultLauncher<PickVisualMediaRequest, List<Uri>>
) {
    IconButton(
        onClick = { launchPhotoPicker(launcher) },
        modifier = Modifier.size(100.dp)
    ) { Icon(Icons.Filled.Add, contentDescription = null) }
}

private fun launchPhotoPicker(
    launcher: ManagedActivityResultLauncher<PickVisualMediaRequest, List<Uri>>
) {
    // The ImageOnly filter limits the picker to images; the cap of 3 per pick comes from the
    // contract given to the launcher, not from this request.
    launcher.launch(
        PickVisualMediaRequest(
            ActivityResultContracts.PickVisualMedia.ImageOnly
        )
    )
}

private fun onPhotosPicked(
    onSelected: ((List<Uri>) -> Unit)?,
    selectedImages: List<Uri>,
    uris: List<Uri>,
    setSelectedImages: (List<Uri>) -> Unit
) {
    // With [a, b] stored and [c, d] picked, both calls get [a, b, c, d]. A cancelled pick yields
    // an empty list, so the stored list is unchanged, yet onSelected still fires with it.
    setSelectedImages(selectedImages + uris)
    onSelected?.invoke(selectedImages + uris)
}
