/*
 * Replaces a Path's contents with the shapes given by SVG path data.
 */
package unnamed;

import android.graphics.Path;

import androidx.core.graphics.PathParser;

/**
 * Fills a Path from SVG path data, through androidx.core's PathParser.
 */
public final class SvgPathParser {
    public static final SvgPathParser INSTANCE = new SvgPathParser();

    private SvgPathParser() {
    }

    public final void parseInto(String data, Path path) {
        // Reset comes first so no old contour survives, even when the data yields no nodes.
        path.reset();
        PathParser.PathDataNode[] nodes = PathParser.createNodesFromPathData(data);
        // With no nodes the path is left empty.
        if (nodes != null) {
            PathParser.PathDataNode.nodesToPath(nodes, path);
        }
    }
}
