// Stand-in for the FaceUnity core SDK (com.faceunity:core) CameraFacingEnum.
package com.faceunity.core.enumeration;

public enum CameraFacingEnum { CAMERA_FRONT, CAMERA_BACK }
