// Stand-in for the FaceUnity core SDK (com.faceunity:core) FUAIProcessorEnum: what a tracking callback is about.
package com.faceunity.core.enumeration;

public enum FUAIProcessorEnum { FACE_PROCESSOR, HUMAN_PROCESSOR, HAND_GESTURE_PROCESSOR }
