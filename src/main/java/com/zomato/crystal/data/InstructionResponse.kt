package com.zomato.crystal.data

import java.io.Serializable

/** The instruction part of an [InstructionCommonResponse], handed to an [InstructionsCallback] on success. */
class InstructionResponse : Serializable
