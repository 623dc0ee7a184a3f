<?xml version='1.0' encoding='UTF-8'?>
<!-- Stand-in help book: the real manual can't be had; this is the plainest help set that opens. -->
<helpset version="2.0">
  <title>SQL Reference (stand-in)</title>
  <maps>
    <homeID>top</homeID>
    <mapref location="shared/map.jhm"/>
  </maps>
  <view>
    <name>TOC</name>
    <label>Contents</label>
    <type>javax.help.TOCView</type>
    <data>shared/toc.xml</data>
  </view>
</helpset>
