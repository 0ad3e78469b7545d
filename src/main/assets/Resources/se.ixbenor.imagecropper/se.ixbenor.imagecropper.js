// CommonJS part of se.ixbenor.imagecropper. The native module's open(params) does the cropping;
// this file adds nothing to it.
module.exports = {};
