package com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile

import java.io.Serializable

/** The "upload a file to print" row. */
class UploadFileData : Serializable
