<?xml version="1.0" encoding="UTF-8"?>
<rss version="2.0" xmlns:media="http://search.yahoo.com/mrss/">
<channel>
<title>Get Rich Fast: making good investments</title>
<link>http://www.feeds.example/tips/</link>
<description>Tips on investing</description>
<item>
<title>Start early</title>
<link>http://www.feeds.example/tips/invest/1</link>
<description><![CDATA[<p>Compound interest works best over <strong>decades</strong>: &#163;100 a month from 25 beats &#163;200 a month from 45.</p>]]></description>
<media:thumbnail url="http://www.feeds.example/img/clock.jpg" width="60" height="60"/>
<pubDate>Thu, 10 Dec 2026 07:00:00 GMT</pubDate>
</item>
<item>
<title>Diversify</title>
<link>http://www.feeds.example/tips/invest/2</link>
<description>&lt;p&gt;Spread your money over many companies &amp;amp; countries; a low-cost index fund does it for you.&lt;/p&gt;</description>
<pubDate>Wed, 09 Dec 2026 07:00:00 GMT</pubDate>
</item>
<item>
<title>Mind the fees</title>
<link>http://www.feeds.example/tips/invest/3</link>
<description><![CDATA[A 1% yearly fee can eat a quarter of your returns over 30 years.<br/>Compare before you buy.]]></description>
<pubDate>Tue, 08 Dec 2026 07:00:00 GMT</pubDate>
</item>
</channel>
</rss>
