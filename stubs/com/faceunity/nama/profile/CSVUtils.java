// Stand-in for the FaceUnity demo module "nama" (CSVUtils): the performance log writer, which the app only holds.
package com.faceunity.nama.profile;

public class CSVUtils {
}
