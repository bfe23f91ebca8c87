<?xml version="1.0" encoding="UTF-8"?>
<rss version="2.0">
<channel>
<title>Get Rich Fast: minimizing living expenditure</title>
<link>http://www.feeds.example/tips/</link>
<description>Tips on spending less</description>
<item>
<title>Cook at home</title>
<link>http://www.feeds.example/tips/spend/1</link>
<description><![CDATA[<p>Eating out costs three to five times as much as <i>the same meal</i> cooked at home.</p>]]></description>
<pubDate>Thu, 10 Dec 2026 08:00:00 GMT</pubDate>
</item>
<item>
<title>Cancel unused subscriptions</title>
<link>http://www.feeds.example/tips/spend/2</link>
<description>&lt;p&gt;Go through your bank statement.&lt;/p&gt;&lt;p&gt;Cancel what you haven&amp;#39;t used in a month.&lt;/p&gt;</description>
<pubDate>Wed, 09 Dec 2026 08:00:00 GMT</pubDate>
</item>
<item>
<title>Shop with a list</title>
<link>http://www.feeds.example/tips/spend/3</link>
<description><![CDATA[Write the list at home and buy only what is on it &amp; nothing else.]]></description>
<pubDate>Tue, 08 Dec 2026 08:00:00 GMT</pubDate>
</item>
</channel>
</rss>
