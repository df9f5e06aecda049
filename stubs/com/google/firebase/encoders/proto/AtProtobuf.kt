// Stand-in for Firebase's protobuf encoder annotations (not served): a_2 is the field tag the encoder
// maps keep per class.
package com.google.firebase.encoders.proto

class AtProtobuf {
    class a_2
}
