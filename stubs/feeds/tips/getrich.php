<?xml version="1.0" encoding="UTF-8"?>
<rss version="2.0">
<channel>
<title>Get Rich Fast: Learn how to Save Money</title>
<link>http://www.feeds.example/tips/</link>
<description>Tips on saving money</description>
<item>
<title>Pay yourself first</title>
<link>http://www.feeds.example/tips/save/1</link>
<description><![CDATA[<p>Move a fixed part of every pay cheque into savings <b>before</b> you spend anything.</p><p>Even 10% adds up &amp; grows.</p>]]></description>
<pubDate>Thu, 10 Dec 2026 09:00:00 GMT</pubDate>
</item>
<item>
<title>Keep an emergency fund</title>
<link>http://www.feeds.example/tips/save/2</link>
<description>&lt;p&gt;Three to six months of expenses in an easy-access account keeps you out of debt when things go wrong.&lt;/p&gt;</description>
<pubDate>Wed, 09 Dec 2026 09:00:00 GMT</pubDate>
</item>
<item>
<title>Automate your savings</title>
<link>http://www.feeds.example/tips/save/3</link>
<description><![CDATA[Set up a standing order on pay day &#8211; money you never see is money you don&#39;t spend.<br/>Review it every year.]]></description>
<enclosure url="http://www.feeds.example/img/piggy.jpg" type="image/jpeg" length="1200"/>
<pubDate>Tue, 08 Dec 2026 09:00:00 GMT</pubDate>
</item>
</channel>
</rss>
